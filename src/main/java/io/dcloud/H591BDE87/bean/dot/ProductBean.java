/*
 * Keeps a product's name, unit, shelf life, price, free-fare flag, production date, market price,
 * discount, stock, status and image in private fields. The constructor sets them once and getters
 * read them. With no setters, changing a value needs a new instance.
 */
package io.dcloud.H591BDE87.bean.dot;

/**
 * A goods row of the dot's goods management: its facts, its review status (1 waiting, 2 refused, 3 taken
 * down) and its picture (a drawable).
 */
public class ProductBean {
    private String name;
    private String unit;
    private String shelfLifeTime;
    /**
     * price is a String while marketPrice and discount are floats, so comparing them means parsing
     * price first.
     */
    private String price;
    private boolean freeFare;
    private String productDate;
    private float marketPrice;
    private float discount;
    private int stock;
    private int status;
    private int img;

    /**
     * Takes all eleven values in field order; nothing is checked, so a null name or a negative
     * stock is stored as given.
     */
    public ProductBean(String name, String unit, String shelfLifeTime, String price, boolean freeFare, String productDate,
                       float marketPrice, float discount, int stock, int status, int img) {
        this.name = name;
        this.unit = unit;
        this.shelfLifeTime = shelfLifeTime;
        this.price = price;
        this.freeFare = freeFare;
        this.productDate = productDate;
        this.marketPrice = marketPrice;
        this.discount = discount;
        this.stock = stock;
        this.status = status;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getShelfLifeTime() {
        return shelfLifeTime;
    }

    public String getPrice() {
        return price;
    }

    public boolean isFreeFare() {
        return freeFare;
    }

    public String getProductDate() {
        return productDate;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public float getDiscount() {
        return discount;
    }

    public int getStock() {
        return stock;
    }

    public int getStatus() {
        return status;
    }

    public int getImg() {
        return img;
    }
}
