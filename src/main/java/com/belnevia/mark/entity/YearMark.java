/*
 * Holds one school year's scores as a serializable value: a year label, a user and a comment
 * string, and the list of course marks that the detail table walks per year.
 */
package com.belnevia.mark.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The scores of one school year.
 */
public class YearMark implements Serializable {

	private static final long serialVersionUID = 1L;

	private String year;
	private String user;
	private String comment;
	/**
	 * The list is kept and returned by reference, so changes made through getMarks show in this
	 * object.
	 */
	private ArrayList<Mark> marks;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public ArrayList<Mark> getMarks() {
		return marks;
	}

	public void setMarks(ArrayList<Mark> marks) {
		this.marks = marks;
	}
}
