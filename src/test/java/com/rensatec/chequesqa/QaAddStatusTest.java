/*
 * Runs every test against one in-memory H2 database that both connection sources reach. The class
 * setup points both system properties at the same URL before any connection opens, and before each
 * test the page table is emptied and committed. The tests check the stored status row and the JSON
 * reply, the error reply when no folio is given, how a short folio is split, the -1 result when
 * the COMMENT definition is missing, and that the test-environment connection has auto-commit off.
 */
package com.rensatec.chequesqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bancomer.pia.dsmngr.DataSourceManager;
import com.rensatec.cheques.qa.test.TestMain;
import com.rensatec.chequesqa.bean.BeanCheques;
import com.rensatec.chequesqa.core.QaAddStatus;
import com.rensatec.chequesqa.dao.saveStatusQA;
import com.rensatec.chequesqa.parametros.BuscaConexion;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class QaAddStatusTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes;
	 * without it, rows and schema would be lost between connections.
	 */
	private static final String URL = "jdbc:h2:mem:qa;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
	private static final int CODIGO_COMMENT = 2; // as in schema.sql

	@BeforeClass
	public static void apuntaBaseEnMemoria() {
		// Both properties get the same URL, so DataSourceManager and BuscaConexion reach one
		// shared database.
		System.setProperty("dsmngr.url", URL);
		System.setProperty("chequesqa.pruebas.url", URL);
	}

	@Before
	public void vaciaPaginas() throws SQLException {
		Connection conn = DataSourceManager.getConnectionStatic();
		conn.createStatement().execute("DELETE FROM GORAPR.TATN020_PAGINA_DATO");
		// Auto-commit is off on these connections, so the delete must be committed before the code
		// under test, on its own connection, can see an empty table.
		conn.commit();
		conn.close();
	}

	private static ResultSet paginas(Connection conn) throws SQLException {
		return conn.createStatement().executeQuery("SELECT * FROM GORAPR.TATN020_PAGINA_DATO");
	}

	@Test
	public void elProgramaAlmacenaElEstatus() throws SQLException {
		JSONObject respuesta = TestMain.NuevoDocto();
		assertEquals("Se almaceno estatus correctamente", respuesta.getJSONObject("exito").getString("folioDigitalizacion"));
		assertTrue(respuesta.getJSONObject("error").isEmpty());

		Connection conn = DataSourceManager.getConnectionStatic();
		ResultSet rs = paginas(conn);
		assertTrue(rs.next());
		// Columns are read by position, so reordering the table's columns in schema.sql breaks
		// these checks.
		assertEquals("CH", rs.getString(1));
		assertEquals("01", rs.getString(2));
		assertEquals(5, rs.getInt(3));
		assertEquals(0, rs.getInt(4));
		assertEquals(1, rs.getInt(5));
		assertEquals(1, rs.getInt(6));
		assertEquals(1, rs.getInt(7));
		assertEquals(CODIGO_COMMENT, rs.getInt(8));
		assertEquals("false|COMENTARIO NO VALIDO", rs.getString(9));
		assertFalse(rs.next());
		conn.close();
	}

	@Test
	public void sinFolioRespondeErrorYNoAlmacena() throws SQLException {
		JSONObject respuesta = QaAddStatus.qaAddStatus(new JSONObject(
				"{\"atributos\": [{\"campo\": \"comentario\", \"valor\": \"true|OK\"}]}"));
		JSONObject error = respuesta.getJSONObject("error");
		assertEquals("005", error.getString("codigo"));
		assertEquals("No se logro almacenar el estatus ", error.getString("causa"));
		assertTrue(respuesta.getJSONObject("exito").isEmpty());

		Connection conn = DataSourceManager.getConnectionStatic();
		assertFalse(paginas(conn).next());
		conn.close();
	}

	@Test
	public void folioConMenosPartes() {
		BeanCheques bean = new saveStatusQA().setBuilder("AB12@7.3", new BeanCheques());
		assertEquals("AB", bean.getCd_athan());
		assertEquals("12", bean.getCd_contenedor());
		assertEquals(7, bean.getCd_dossier());
		assertEquals(0, bean.getCd_subdossier());
		assertEquals(0, bean.getCd_documento());
		assertEquals(0, bean.getCd_version());
		assertEquals(3, bean.getCd_pagina());
	}

	@Test
	public void sinDefinicionCommentDaMenosUno() throws SQLException {
		Connection conn = DataSourceManager.getConnectionStatic();
		conn.createStatement().execute("DELETE FROM GORAPR.TATN023_CAT_DEFINICION WHERE NB_DEFINICION = 'COMMENT'");
		assertEquals(-1, new saveStatusQA().buscaDefinicion(conn));
		// The delete was never committed, so rolling back restores the COMMENT row for the other
		// tests.
		conn.rollback();
		conn.close();
	}

	@Test
	public void conexionDePruebas() throws SQLException {
		Connection conn = BuscaConexion.Buscaconexion();
		assertFalse(conn.getAutoCommit());
		assertEquals(CODIGO_COMMENT, new saveStatusQA().buscaDefinicion(conn));
		conn.close();
	}
}
