/*
 * Holds a talk's id, title, room, speakers text and start and end Dates; Talk extends it, and
 * TalkDao stores its fields as columns.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.apiModels;

import java.io.Serializable;
import java.util.Date;

/**
 * A talk as the speakers endpoint sends it, inside its speaker.
 */
public class TalkApiModel implements Serializable {

    /**
     * This is the primary key of the local talk table, so two talks with the same id overwrite
     * each other there.
     */
    private String id;
    private String title;
    private String room;
    private String speakers;
    /**
     * These are Dates rather than strings; TalkDao writes them as epoch milliseconds and the
     * adapter formats them as HH:mm.
     */
    private Date start_time;
    private Date end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getSpeakers() {
        return speakers;
    }

    public void setSpeakers(String speakers) {
        this.speakers = speakers;
    }

    public Date getStart_time() {
        return start_time;
    }

    public void setStart_time(Date start_time) {
        this.start_time = start_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }
}
