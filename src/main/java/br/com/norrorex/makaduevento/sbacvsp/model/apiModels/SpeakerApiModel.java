/*
 * Holds a speaker's name, about text and talk list as one Serializable value, which the speakers
 * endpoint returns in lists.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.apiModels;

import java.io.Serializable;
import java.util.List;

/**
 * A speaker with the talks he or she gives. It travels as the "EXTRA_TALK" extra.
 */
public class SpeakerApiModel implements Serializable {

    private String name;
    private String about;
    /**
     * Each entry can become a Talk through Talk's TalkApiModel constructor.
     */
    private List<TalkApiModel> talks;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public List<TalkApiModel> getTalks() {
        return talks;
    }

    public void setTalks(List<TalkApiModel> talks) {
        this.talks = talks;
    }
}
