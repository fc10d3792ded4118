package com.rensatec.chequesqa.parametros;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class BuscaConexion {

	/**
	 * Connection of the test environment (AMBIENTE T), to the URL in the system property
	 * chequesqa.pruebas.url. Auto-commit is off: GuardaDao commits and rolls back itself.
	 */
	public static Connection Buscaconexion() throws SQLException {
		Connection conn = DriverManager.getConnection(System.getProperty("chequesqa.pruebas.url",
				"jdbc:h2:./target/chequesqa;INIT=RUNSCRIPT FROM 'classpath:schema.sql'"));
		conn.setAutoCommit(false);
		return conn;
	}
}
