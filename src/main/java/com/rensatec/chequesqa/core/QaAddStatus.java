/*
 * Turns a JSON request into a stored QA status and a JSON reply. qaAddStatus flattens the
 * 'atributos' array into a campo-to-valor map and picks the folio and comentario values. It hands
 * them to guardaStatus, which calls saveStatusQA.GuardaDao and reports success only when exactly
 * one row was inserted.
 */
package com.rensatec.chequesqa.core;

import com.rensatec.chequesqa.dao.saveStatusQA;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class QaAddStatus {
	
	/**
	 * The constant names, through toString, are the map keys for the two attributes that are read.
	 */
	private enum data {
	
		folio, comentario

	}
	private static Logger log = Logger.getLogger(QaAddStatus.class);
	
	
	public static JSONObject qaAddStatus(JSONObject input){
		
		Map <String, String> map = new HashMap <String, String>();
		JSONArray atributos = (JSONArray) input.get("atributos");
		for (int i = 0; i < atributos.length(); i++) {
			JSONObject atributo = atributos.getJSONObject(i);
			log.info("Insertando al map (CAMPO): " + atributo.getString("campo") +", (VALOR): " + atributo.getString("valor") );
			// A later attribute with the same campo replaces an earlier one. A missing campo or
			// valor key makes getString throw a JSONException.
			map.put(atributo.getString("campo"), atributo.getString("valor"));
		}
		
		//folio@0.0.0.0.0
		String folio = map.get(data.folio.toString()); //get folio
		// Either value is null when its attribute is absent from the array.
		String comentario = map.get(data.comentario.toString()); //get comentario
		return QaAddStatus.guardaStatus(folio,comentario);
	}
	
	//folio@0.0.0.0.0

	public static JSONObject guardaStatus(String folio, String comentario) {	
		JSONObject respuesta = new JSONObject();
		JSONObject error = new JSONObject(); 
		JSONObject exito = new JSONObject();
		log.info("Recibiendo folio para almancenar status QA: " + "\n" + folio);
		int update = -1;
		try {		
			saveStatusQA qa = new saveStatusQA();
			update = qa.GuardaDao(folio,comentario);
			

		} catch (Exception e){
			error.put("codigo","005");
			error.put("mensaje","Error al guardar estatus");
			error.put("causa",e.getCause() + "  " + e.getMessage());
			e.printStackTrace();
		}
		// This branch also runs after an exception, since update is still -1, and its put replaces
		// the causa taken from the exception. Both reply keys are always present: exito is empty
		// on failure and error is empty on success.
		if(update != 1){
			error.put("codigo","005");
			error.put("mensaje","Error al guardar estatus");
			error.put("causa","No se logro almacenar el estatus ");
			respuesta.put("exito",exito);
			respuesta.put("error",error);
		}else{
			exito.put("folioDigitalizacion", "Se almaceno estatus correctamente");
			respuesta.put("exito", exito);
			respuesta.put("error", error);
		}
		
		return respuesta;
	}

}
