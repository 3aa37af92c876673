/*
 * Plain mutable bean holding the three texts of one presentation list item: a full time text, a
 * short time text and a body description.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel;

public class PresentationItemViewHolderModel {

    private String fullTimeText;
    private String timeText;
    private String bodyDescription;

    /**
     * Stores the arguments exactly as given, with no null or format checks; the no-argument
     * constructor leaves all three fields null until the setters run.
     */
    public PresentationItemViewHolderModel(String fullTimeText, String timeText, String bodyDescription) {
        this.fullTimeText = fullTimeText;
        this.timeText = timeText;
        this.bodyDescription = bodyDescription;
    }

    public PresentationItemViewHolderModel(){}

    public String getFullTimeText() {
        return fullTimeText;
    }

    public void setFullTimeText(String fullTimeText) {
        this.fullTimeText = fullTimeText;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getBodyDescription() {
        return bodyDescription;
    }

    public void setBodyDescription(String bodyDescription) {
        this.bodyDescription = bodyDescription;
    }
}
