/*
 * Holds one page key for a QA comment: two text parts and five integer parts.
 * saveStatusQA.setBuilder fills it from a folio, and GuardaDao reads each getter into one insert
 * row.
 */
package com.rensatec.chequesqa.bean;

public class BeanCheques {
	String comentario;
	/**
	 * Set to the first two characters of the folio's name part, and bound as insert column 1.
	 */
	String cd_athan;
	/**
	 * Set to the rest of the name part after those two characters, trimmed, and bound as column 2.
	 */
	String cd_contenedor;
	/**
	 * The integer parts stay 0 when the folio lacks the matching number, because setBuilder then
	 * skips the setter.
	 */
	int cd_dossier;
	int cd_subdossier;
	int cd_documento;
	int cd_version;
	int cd_pagina;
	
	
	public String getComentario() {
		return comentario;
	}
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}
	public String getCd_athan() {
		return cd_athan;
	}
	public void setCd_athan(String cd_athan) {
		this.cd_athan = cd_athan;
	}
	public String getCd_contenedor() {
		return cd_contenedor;
	}
	public void setCd_contenedor(String cd_contenedor) {
		this.cd_contenedor = cd_contenedor;
	}
	public int getCd_dossier() {
		return cd_dossier;
	}
	public void setCd_dossier(int cd_dossier) {
		this.cd_dossier = cd_dossier;
	}
	public int getCd_subdossier() {
		return cd_subdossier;
	}
	public void setCd_subdossier(int cd_subdossier) {
		this.cd_subdossier = cd_subdossier;
	}
	public int getCd_documento() {
		return cd_documento;
	}
	public void setCd_documento(int cd_documento) {
		this.cd_documento = cd_documento;
	}
	public int getCd_version() {
		return cd_version;
	}
	public void setCd_version(int cd_version) {
		this.cd_version = cd_version;
	}
	public int getCd_pagina() {
		return cd_pagina;
	}
	public void setCd_pagina(int cd_pagina) {
		this.cd_pagina = cd_pagina;
	}
	
	
}
