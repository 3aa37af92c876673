/*
 * Serializable sponsor record with id, name, banner and URL, each read and written through a
 * getter and setter.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;

public class SoloSponsor implements Serializable {


    /**
     * Same sponsor fields as Advertiser, but without the splash value.
     */
    private int id;
    private String sponsor_name;
    private String sponsor_banner;
    private String sponsor_url;


    /**
     * Leaves id at zero and every string null until the setters run.
     */
    public SoloSponsor() {
    }

    /**
     * Sets id, name and banner but not the URL, which stays null until setSponsor_url is called.
     */
    public SoloSponsor(int id, String sponsor_name, String sponsor_banner) {
        this.id = id;
        this.sponsor_name = sponsor_name;
        this.sponsor_banner = sponsor_banner;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public void setSponsor_name(String sponsor_name) {
        this.sponsor_name = sponsor_name;
    }

    public String getSponsor_banner() {
        return sponsor_banner;
    }

    public void setSponsor_banner(String sponsor_banner) {
        this.sponsor_banner = sponsor_banner;
    }

    public String getSponsor_url() {
        return sponsor_url;
    }

    public void setSponsor_url(String sponsor_url) {
        this.sponsor_url = sponsor_url;
    }
}
