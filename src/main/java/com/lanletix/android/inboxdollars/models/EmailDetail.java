package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

/**
 * Full content of one email, with the body kept as HTML text.
 */
public class EmailDetail extends BaseModel implements Serializable {
	private static final long serialVersionUID = 3108145254197822658L;

	private String id;
    private String title;
    /**
     * Raw markup as received; nothing here escapes or strips it.
     */
    private String html;
    private boolean mailingRead;

    public EmailDetail() {
    }

	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

    /**
     * @return the html
     */
    public String getHtml() {
        return html;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the mailingRead
     */
    public boolean isMailingRead() {
        return mailingRead;
    }

    /**
     * @param html the html to set
     */
    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param mailingRead the mailingRead to set
     */
    public void setMailingRead(boolean mailingRead) {
        this.mailingRead = mailingRead;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }
    
    /**
     * @param id
     * @param title
     * @param html
     * @param mailingRead
     */
    public EmailDetail(String id, String title, String html,
            boolean mailingRead) {
        this.id = id;
        this.title = title;
        this.html = html;
        this.mailingRead = mailingRead;
    }
}
