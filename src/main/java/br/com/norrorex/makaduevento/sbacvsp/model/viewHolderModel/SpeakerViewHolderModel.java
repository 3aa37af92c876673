/*
 * Serializable bean holding a name and an about text; its name accessors are spelled getNome and
 * setNome, though they read and write the name field.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel;

import java.io.Serializable;

public class SpeakerViewHolderModel implements Serializable {

    private String name;

    private String about;

    public SpeakerViewHolderModel() {
    }

    public SpeakerViewHolderModel(String id, String nome, String about) {
        this.name = nome;
        this.about = about;
    }

    /**
     * Fills the same two fields as the three-argument form, with descricao_palestrante going into
     * about.
     */
    public SpeakerViewHolderModel(String nome, String descricao_palestrante) {
        this.name = nome;
        this.about = descricao_palestrante;
    }

    public String getNome() {
        return name;
    }

    public void setNome(String nome) {
        this.name = nome;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
