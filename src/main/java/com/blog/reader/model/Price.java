/*
 * Holds an int price next to a per-person price kept as a String. The two fields are set
 * separately and nothing keeps them consistent.
 */
package com.blog.reader.model;

public class Price {
    private String pricePerPerson;
    private int price;

    public String getPricePerPerson() {
        return pricePerPerson;
    }

    public void setPricePerPerson(String pricePerPerson) {
        this.pricePerPerson = pricePerPerson;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
