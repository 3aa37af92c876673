/*
 * Describes one options-grid tile. Its icon, caption, badge count and click action are fixed at
 * construction, and only the background colour can change later.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.viewHolderModel;

import android.view.View;

/**
 * One tile of the options grid. backgroundColor is a colour resource id, 0 until one is chosen.
 */
public class OptionItemViewHoderModel {

    /**
     * A drawable resource id for the tile's icon.
     */
    private int drawableId;
    private String description;
    private int notificationsCount;
    private int backgroundColor;
    /**
     * Stored as given, possibly null; getClickEvent returns it unchanged.
     */
    private View.OnClickListener clickEvent;

    public OptionItemViewHoderModel(int drawableId, String description, int notificationsCount, View.OnClickListener clickEvent) {
        this.drawableId = drawableId;
        this.description = description;
        this.notificationsCount = notificationsCount;
        this.clickEvent = clickEvent;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getDescription() {
        return description;
    }

    public int getNotificationsCount() {
        return notificationsCount;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public View.OnClickListener getClickEvent() {
        return clickEvent;
    }
}
