/*
 * Serializable record of a photo's path plus a checked flag. Equality and hashing rest on the path
 * alone.
 */
package com.valvavia.coffenet.photo.model;

import java.io.Serializable;

public class PhotoModel implements Serializable{

	private static final long serialVersionUID = 1L;
	private String originalPath;
	
	/**
	 * Mutable selection state is left out of equals and hashCode, so toggling it never changes
	 * where a model sits in a hash set or which list entry it matches.
	 */
	private boolean isChecked;

	public PhotoModel() {
	}

	public PhotoModel(String originalPath) {
		super();
		this.originalPath = originalPath;
	}
	
	public PhotoModel(String originalPath,boolean isChecked)
	{
		super();
		this.originalPath=originalPath;
		this.isChecked=isChecked;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PhotoModel))
			return false;
		PhotoModel other = (PhotoModel) obj;
		if (originalPath == null) {
			if (other.originalPath != null)
				return false;
		} else if (!originalPath.equals(other.originalPath))
			return false;
		return true;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null path contributes 0, giving 31; otherwise the result is 31 plus the path's hash.
		result = prime * result + ((originalPath == null) ? 0 : originalPath.hashCode());
		return result;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}

	
}
