/*
 * Holds one contact table row as plain fields: an int id plus nine strings, with flags such as
 * mark, clr and noteset kept as text (SaveClickListener fills them with String.valueOf of
 * booleans, so "true" or "false"). Values go in through the nine-argument constructor or the
 * setters and come out through the getters.
 */
package com.Valrolio.contactsmanager;

/**
* Object that holds the contact db table row values
*/
public class ContactRecord {
	
		private int id;
		private String name;
		private String code;
		private String mark;
		private String clr;
		private String red;
		private String green;
		private String blue;
		private String noteset;
		private String note;
			
		public ContactRecord() {
		}

		/**
		 * Leaves id at its default 0; a caller that needs the row id sets it with setId
		 * afterwards.
		 */
		public ContactRecord(String name, String code, String mark, String clr, String red, String green, String blue, String noteset, String note) {		
			super();
			this.name = name;
			this.code = code;
			this.mark = mark;
			this.clr = clr;
			this.red = red;
			this.green = green;
			this.blue = blue;			
			this.noteset = noteset;
			this.note = note;
		}
		
		public int getId() {		
			return this.id;
		}

		public void setId(int id) {
			this.id = id;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public String getName() {
			return this.name;
		}
		
		public void setCode(String code) {
			this.code = code;
		}
				
		public String getCode() {
			return this.code;
		}
		
		public void setMark(String mark) {
			this.mark = mark;
		}
		
		public String getMark() {
			return this.mark;
		}
		
		public void setClr(String clr) {
			this.clr = clr;
		}
		
		public String getClr() {
			return this.clr;
		}
		
		public void setRed(String red) {
			this.red = red;
		}
		
		public String getRed() {
			return this.red;
		}
		
		public void setGreen(String green) {
			this.green = green;
		}
		
		public String getGreen() {
			return this.green;
		}
		
		public void setBlue(String blue) {
			this.blue = blue;
		}
		
		public String getBlue() {
			return this.blue;
		}
		
		public void setNoteset(String noteset) {
			this.noteset = noteset;
		}
		
		public String getNoteset() {
			return this.noteset;
		}
		
		public void setNote(String note) {
			this.note = note;
		}
		
		public String getNote() {
			return this.note;
		}		
					
		@Override
		public String toString() {
			// Joins id, name, code, mark and the three colour strings, e.g. "ID : 3 Ann 555 true
			// Clr 255 0 0 Noteset Note "; the clr, noteset and note values are not printed.
			return "ID : " + this.id + " " + this.name + " " + this.code + " " + this.mark + " Clr " + this.red + " " + this.green + " " + this.blue + " Noteset Note ";
		}	
}
