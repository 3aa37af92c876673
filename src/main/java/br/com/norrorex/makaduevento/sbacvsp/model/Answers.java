/*
 * Serializable holder for one answer option: a public int id and its text.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;

public class Answers implements Serializable {

	public int id;
	public String answer;
	
	public Answers() {
	}
	

}
