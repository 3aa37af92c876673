/*
 * Serializable feedback entry for one evaluation question id; value and commentary stay null until
 * assigned.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;

public class FeedbackPost implements Serializable {
    public String evaluation_question_id;
    public String value;
    public String commentary;

    public FeedbackPost(String id){
        this.evaluation_question_id = id;
    }

}
