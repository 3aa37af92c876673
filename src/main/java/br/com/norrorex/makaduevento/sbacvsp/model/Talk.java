package br.com.norrorex.makaduevento.sbacvsp.model;

import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.TalkApiModel;

import java.io.Serializable;
import java.util.Date;

/**
 * A talk of the programme. data is the day the talk belongs to; the times are full dates.
 */
public class Talk implements Serializable {

    private String id;
    private String title;
    private String room;
    private String speakers;
    private Date data;
    private Date start_time;
    private Date end_time;

    public Talk() {
    }

    /**
     * Builds a talk from a speaker's talk; its day is the day it starts.
     */
    public Talk(TalkApiModel talk) {
        this.id = talk.getId();
        this.title = talk.getTitle();
        this.room = talk.getRoom();
        this.speakers = talk.getSpeakers();
        this.data = talk.getStart_time();
        this.start_time = talk.getStart_time();
        this.end_time = talk.getEnd_time();
    }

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

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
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
