/*
 * Extends the API talk with the day it belongs to, which TalkDao stores in the data column.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import br.com.norrorex.makaduevento.sbacvsp.model.apiModels.TalkApiModel;

import java.util.Date;

/**
 * A talk of the programme: the API's talk and the day it belongs to.
 */
public class Talk extends TalkApiModel {

    private Date data;

    public Talk() {
    }

    /**
     * Builds a talk from a speaker's talk; its day is the day it starts.
     */
    public Talk(TalkApiModel talk) {
        setId(talk.getId());
        setTitle(talk.getTitle());
        setRoom(talk.getRoom());
        setSpeakers(talk.getSpeakers());
        setStart_time(talk.getStart_time());
        setEnd_time(talk.getEnd_time());
        // The day is the very Date object held as start_time, so mutating that object changes
        // both.
        this.data = talk.getStart_time();
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }
}
