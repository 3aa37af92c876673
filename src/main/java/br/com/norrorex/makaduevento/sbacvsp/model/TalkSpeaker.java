/*
 * Serializable wrapper whose only field is a public list of SpeakerViewHolderModel items named
 * speakers, null until assigned.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel.SpeakerViewHolderModel;

import java.io.Serializable;
import java.util.List;

public class TalkSpeaker implements Serializable {
    public List<SpeakerViewHolderModel> speakers;
}
