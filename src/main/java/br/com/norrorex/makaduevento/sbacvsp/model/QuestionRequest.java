/*
 * Serializable request carrying a username and question text; the empty constructor leaves both
 * null.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;

public class QuestionRequest implements Serializable {
    public String username;
    public String question;


    public QuestionRequest() {
    }
    public QuestionRequest(String username, String question) {
        this.username = username;
        this.question = question;
    }

}
