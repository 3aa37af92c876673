/*
 * Holds one card's texts as loadGeneralInformation returns them, as a list per event.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel;

/**
 * One general-information card: a title, a description and an optional image URL.
 */
public class GeneralInfoViewHolderModel {

    /**
     * Every property has both a getter and a setter, so a card can also be built in code.
     */
    private String title;
    private String description;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
