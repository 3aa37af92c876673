/*
 * Serializable feedback item with a public string id and a string value.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;

public class FeedbackGet implements Serializable {
    public String id;
    public String value;

    public FeedbackGet() {
    }

}
