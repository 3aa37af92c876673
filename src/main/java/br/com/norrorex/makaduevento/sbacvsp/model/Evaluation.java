/*
 * Serializable payload pairing a user id with that user's FeedbackPost entries, both stored by the
 * constructor as passed.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;
import java.util.List;

public class Evaluation implements Serializable {
   public String user_id;
   public List<FeedbackPost> feedbacks;

   public Evaluation(String id, List<FeedbackPost> feed){
        this.user_id = id;
        this.feedbacks = feed;
    }

}
