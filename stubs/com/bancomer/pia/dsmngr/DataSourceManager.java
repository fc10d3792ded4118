/*
 * Stand-in for the production data-source manager, which this project can't have. It opens a
 * plain JDBC connection to the URL in the system property dsmngr.url (by default a local H2
 * database under target/ that loads schema.sql), with auto-commit off: callers commit and roll
 * back themselves.
 */
package com.bancomer.pia.dsmngr;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DataSourceManager {

	public static Connection getConnectionStatic() throws SQLException {
		Connection conn = DriverManager.getConnection(System.getProperty("dsmngr.url",
				"jdbc:h2:./target/chequesqa;INIT=RUNSCRIPT FROM 'classpath:schema.sql'"));
		conn.setAutoCommit(false);
		return conn;
	}
}
