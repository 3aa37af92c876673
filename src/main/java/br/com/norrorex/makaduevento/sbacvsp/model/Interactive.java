/*
 * Serializable interactive question for a talk, with its times kept as strings and its Answers
 * list.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import br.com.norrorex.makaduevento.sbacvsp.Util.Util;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Interactive implements Serializable {

	public int id;
	public int talk_id;
	public String start_time;
	public String end_time;
    public String current_time;
	public String question_interactive;
	public String resposta;
	public List<Answers> answers;

	/**
	 * Parses end_time into a new Date on each call through Util.convertStringtoDate, so it accepts
	 * whatever format that method accepts.
	 */
	public Date getEnd_Date (){
		Util util = new Util();
		return util.convertStringtoDate(end_time);
	}


}
