/*
 * Notice whose equality and ordering both use only the title, without regard to case; the
 * Name_notice and Detail accessors read and write title and description.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

public class Notice implements Comparable<Notice> {

	private String title;
	private String description;
	private boolean seen;

	public String getName_notice() {
		return title;
	}

	public void setName_notice(String name_notice) {
		this.title = name_notice;
	}

	public String getDetail() {
		return description;
	}

	public void setDetail(String detail) {
		this.description = detail;
	}

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    /**
     * Ignores description and seen, so titles differing only in letter case are equal; a
     * non-Notice argument gives false.
     */
    @Override
	public boolean equals(Object o){
		if(o instanceof Notice){
			return this.getName_notice().equalsIgnoreCase(((Notice) o).getName_notice());
		}else{
			return false;
		}
	}
	
	@Override
	public int compareTo(Notice another) {
		// Orders by title ignoring case, and returns 0 exactly when equals would be true.
		return this.title.compareToIgnoreCase(another.title);
	}

}
