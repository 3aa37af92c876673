/*
 * Paper record in public fields; the abstract is named Abstract because abstract is a reserved
 * Java word.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

public class Paper {
    public int id;
    public String title;
    public String Abstract;
    public String authors;
    public String reference;
    public int event_id;

    public String getAbstract() {
        return Abstract;
    }

    public void setAbstract(String anAbstract) {
        Abstract = anAbstract;
    }
}
