/*
 * Builds a tree of named nodes, each holding a list of Attrb values and a list of child nodes.
 * Both lists start empty, and the add and remove methods change them in place.
 */
package com.talrolin.microservice.common.vo.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

	public class CustomCommNode implements Serializable {

	private static final long serialVersionUID = -7809754654369459483L;

		private String name;
		/**
		 * The setters replace these lists outright, so after setAttrbs or setChildren the add and
		 * remove methods act on the caller's list, and a null list makes them throw
		 * NullPointerException.
		 */
		private List<Attrb> attrbs = new ArrayList<Attrb>();
		/**
		 * Package-private, unlike the other fields, so classes in this package can reach the list
		 * without going through the getter.
		 */
		List<CustomCommNode> children = new ArrayList<>();

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<Attrb> getAttrbs() {
			return attrbs;
		}

		public void setAttrbs(List<Attrb> attrbs) {
			this.attrbs = attrbs;
		}

		public List<CustomCommNode> getChildren() {
			return children;
		}

		public void setChildren(List<CustomCommNode> children) {
			this.children = children;
		}

		public void addAttrb(Attrb attrb) {
			this.attrbs.add(attrb);
		}

		public void removeAttrb(Attrb attrb) {
			// List.remove drops only the first element equal to the argument, here and in
			// removeChild, so a value added twice needs two calls to go.
			this.attrbs.remove(attrb);
		}

		public void addChild(CustomCommNode child) {
			this.children.add(child);
		}

		public void removeChild(CustomCommNode child) {
			this.children.remove(child);
		}

	}
