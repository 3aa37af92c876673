/*
 * Mutable bean carrying a single date string, programationItemDate, which is set through the
 * constructor or the setter; the no-argument constructor leaves it null.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel;

public class PresentationViewHolderModel{

    private String programationItemDate;

    public PresentationViewHolderModel(String programationItemDate) {
        this.programationItemDate = programationItemDate;
    }

    public PresentationViewHolderModel(){}

    public String getProgramationItemDate() {
        return programationItemDate;
    }

    public void setProgramationItemDate(String programationItemDate) {
        this.programationItemDate = programationItemDate;
    }
}
