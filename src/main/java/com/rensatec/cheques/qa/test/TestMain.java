/*
 * Builds a sample JSON request with a folio and a comment attribute, prints it, and passes it to
 * QaAddStatus.qaAddStatus. It then prints the JSON reply and returns it.
 */
package com.rensatec.cheques.qa.test;

import com.rensatec.chequesqa.core.QaAddStatus;

import org.json.JSONObject;

public class TestMain {
	
	public static void main(String[] args) {
		
		NuevoDocto();
		
	}
	
public static JSONObject NuevoDocto() {
		
		// The folio has the form that saveStatusQA.setBuilder splits: an alphanumeric name, '@',
		// then five dot-separated numbers.
		String cadena = "{   \t  \"tituloAplicacion\": \"qacheques\",  \t  \"atributos\": [   \t    {   \t      \"campo\": \"folio\",   \t      \"valor\": \"CH01@5.0.1.1.1\" },     \t    {   \t      \"campo\": \"comentario\",   \t      \"valor\": \"false|COMENTARIO NO VALIDO\"   \t    },  \t  ],   \t  \"byteFile\": \"\"  \t}";
		System.out.println(cadena);
		JSONObject jsonObj = new JSONObject(cadena);
		
		JSONObject respuesta = QaAddStatus.qaAddStatus(jsonObj);
		System.out.println(respuesta);

		
		return respuesta;
		
}

}
