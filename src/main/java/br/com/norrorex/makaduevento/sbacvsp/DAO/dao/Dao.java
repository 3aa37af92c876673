/*
 * Gives each typed data-access subclass a database helper, built from the Context passed to its
 * constructor.
 */
package br.com.norrorex.makaduevento.sbacvsp.DAO.dao;

import android.content.Context;

import br.com.norrorex.makaduevento.sbacvsp.DAO.database.DbHelper;

public abstract class Dao <T> {

	protected  DbHelper dbHelper;

	public Dao(Context ctx) {
		dbHelper = new DbHelper(ctx);
	}
}
