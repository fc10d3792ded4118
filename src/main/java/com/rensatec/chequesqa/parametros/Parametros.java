/*
 * Holds the fixed environment flag that GuardaDao reads to pick its connection source.
 */
package com.rensatec.chequesqa.parametros;

public class Parametros {

	public final static String AMBIENTE = "P" ; 
}
