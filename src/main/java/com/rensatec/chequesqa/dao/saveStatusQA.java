/*
 * Stores a QA comment for one page as a row of GORAPR.TATN020_PAGINA_DATO. GuardaDao splits the
 * folio into key parts with setBuilder and opens a connection chosen by Parametros.AMBIENTE. On
 * that same connection it looks up the COMMENT definition code with buscaDefinicion, then inserts
 * the nine-column row. It commits only when one row was affected and returns the update count,
 * which stays -1 if anything in the try block fails; such failures are rolled back and printed.
 */
package com.rensatec.chequesqa.dao;

import com.bancomer.pia.dsmngr.DataSourceManager;
import com.rensatec.chequesqa.bean.BeanCheques;
import com.rensatec.chequesqa.parametros.BuscaConexion;
import com.rensatec.chequesqa.parametros.Parametros;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class saveStatusQA {

	


	public saveStatusQA() {
	}

	// ([A-Za-z0-9]+)@(\d+)?([.]\d+)?([.]\d+)?([.]\d+)?([.]\d+)
	public final static String EXP_REG1 = "([A-Za-z0-9]+)@(\\d+)?([.]\\d+)?([.]\\d+)?([.]\\d+)?([.]\\d+)";

	public int GuardaDao(String folio, String comentario) throws SQLException {
		int status = -1;
		BeanCheques bean = setBuilder(folio, new BeanCheques());
		PreparedStatement pst = null;
		Connection conn = null;
		try {
			// 'T' takes its connection from BuscaConexion.Buscaconexion, and 'P' from
			// DataSourceManager.getConnectionStatic.
			if (Parametros.AMBIENTE.equals("T")) {
				conn =  BuscaConexion.Buscaconexion();
			}else if (Parametros.AMBIENTE.equals("P")) {
				conn = DataSourceManager.getConnectionStatic();
			}
				 
			// Returns -1 when no COMMENT row exists, and -1 is then inserted
			// as column 8.
			int cd_def = buscaDefinicion(conn);

			// Values bind by position, so their order must match the table's columns: key parts in
			// columns 1 to 7, the definition code in 8 and the comment in 9.
			String query = "INSERT INTO GORAPR.TATN020_PAGINA_DATO VALUES (?,?,?,?,?,?,?,?,?)";
			pst = conn.prepareStatement(query);
			pst.setString(1, bean.getCd_athan());
			pst.setString(2, bean.getCd_contenedor());
			pst.setInt(3, bean.getCd_dossier());
			pst.setInt(4, bean.getCd_subdossier());
			pst.setInt(5, bean.getCd_documento());
			pst.setInt(6, bean.getCd_version());
			pst.setInt(7, bean.getCd_pagina());
			pst.setInt(8, cd_def);
			pst.setString(9, comentario);
			status = pst.executeUpdate();
			// Only a single-row insert is committed; any other count is returned without a commit.
			if (status == 1)
				conn.commit();

		} catch (Exception e) {
			if (conn != null)
				conn.rollback();
			e.printStackTrace();
		} finally {
			if (pst != null)
				pst.close();
			if (conn != null)
				conn.close();
		}
		return status;
	}

	public int buscaDefinicion(Connection conn) throws SQLException {
		int cd_def = -1;
		PreparedStatement pst = null;
		ResultSet rs = null;
		String query = "SELECT CD_DEFINICION FROM GORAPR.TATN023_CAT_DEFINICION WHERE NB_DEFINICION = ? ";
		try {
			pst = conn.prepareStatement(query);
			pst.setString(1, "COMMENT");
			rs = pst.executeQuery();
			// Only the first matching row is read; if there is none, cd_def stays -1.
			if (rs.next())
				cd_def = rs.getInt(1);
		} catch (SQLException e) {
			e.printStackTrace();
			// The exception is rethrown so that GuardaDao's catch rolls back and GuardaDao returns
			// -1.
			throw e;
		} finally {
			if (pst != null)
				pst.close();
			if (rs != null)
				rs.close();
		}
		return cd_def;

	}


	/**
	 * Each group is pulled out by a separate replaceAll. Any text outside a match is kept, so a
	 * folio that does not match returns unchanged in every part.
	 */
	public BeanCheques setBuilder(String folio, BeanCheques bean) {
			
		String application = folio.replaceAll(EXP_REG1, "$1");
		if (application.length() > 0) {
			bean.setCd_athan(application.substring(0, 2));
			bean.setCd_contenedor(application.substring(2).trim());
		}
		String dossier = folio.replaceAll(EXP_REG1, "$2").trim();
		if (dossier.length() > 0) {
			bean.setCd_dossier(Integer.valueOf(dossier));
		}
		String subDossier = folio.replaceAll(EXP_REG1, "$3").trim();
		// Requiring a length above 1 skips an empty group, and substring(1) drops the leading dot,
		// so '.0' becomes 0.
		if (subDossier.length() > 1) {
			bean.setCd_subdossier(Integer.valueOf(subDossier.substring(1)));
		}
		String document = folio.replaceAll(EXP_REG1, "$4").trim();
		if (document.length() > 1) {
			bean.setCd_documento(Integer.valueOf(document.substring(1)));
		}
		String version = folio.replaceAll(EXP_REG1, "$5").trim();
		if (version.length() > 1) {
			bean.setCd_version(Integer.valueOf(version.substring(1)));
		}
		String page = folio.replaceAll(EXP_REG1, "$6").trim();
		if (page.length() > 1) {
			bean.setCd_pagina(Integer.valueOf(page.substring(1)));
		}
		return bean;
	}

}
