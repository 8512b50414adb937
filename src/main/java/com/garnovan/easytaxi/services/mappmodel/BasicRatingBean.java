/*
 * A mutable pair of a rating and its vote count. Both are boxed, so either may be null, and the
 * no-arg constructor leaves them null for the setters to fill.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class BasicRatingBean {
	
	private Double rating;
	private Integer votes;

	public BasicRatingBean() {
	}

	public BasicRatingBean(Double rating, Integer votes) {
		super();
		this.rating = rating;
		this.votes = votes;
	}

	public Double getRating() {
		return rating;
	}

	public Integer getVotes() {
		return votes;
	}

	public void setRating(Double rating) {
		this.rating = rating;
	}

	public void setVotes(Integer votes) {
		this.votes = votes;
	}

	@Override
	public String toString() {
		return "BasicRatingBean [rating=" + rating + ", votes=" + votes + "]";
	}

	
}
