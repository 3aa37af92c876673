/*
 * Models an event for the list screen and orders events with favourites ahead of the rest. The
 * ordering reads only favorite and title, so re-sorting after a favorite change moves the event.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One event of the list. It travels between screens as the "obj_event" extra and is cached as
 * JSON, so every property has both a getter and a setter.
 */
public class Event implements Serializable, Comparable<Event> {

    private String id;
    private String title;
    private boolean favorite;
    private List<Advertiser> advertisements;
    private List<SoloSponsor> solo_sponsors;

    public String password;
    public String logo_medium;

    public Event() {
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

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<Advertiser> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<Advertiser> advertisements) {
        this.advertisements = advertisements;
    }

    public List<SoloSponsor> getSolo_sponsors() {
        return solo_sponsors;
    }

    public void setSolo_sponsors(List<SoloSponsor> solo_sponsors) {
        this.solo_sponsors = solo_sponsors;
    }

    /**
     * Favourites come first; within each part the events are ordered by title, ignoring case.
     */
    @Override
    public int compareTo(Event another) {
        // Example: a favourite titled b sorts before a non-favourite titled A, since the flag is
        // checked first.
        if (favorite != another.favorite) {
            return favorite ? -1 : 1;
        }
        // String.valueOf turns a null title into the text "null", so a missing title sorts among
        // the n titles instead of throwing.
        return String.valueOf(title).compareToIgnoreCase(String.valueOf(another.title));
    }
}
