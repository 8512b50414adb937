/*
 * Holds one entry of the list that Root keeps under global_operators: an id, country, currency and
 * language codes, and a list of promo code strings. Each setter stores exactly what it is given
 * and each getter returns it, with no parsing, checks or defaults, so any field never set reads as
 * null.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class Global_operators
{
    private String id;
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    private String country_code;
    public void setCountry_code(String country_code){
        this.country_code = country_code;
    }
    public String getCountry_code(){
        return this.country_code;
    }
    private String country_name;
    public void setCountry_name(String country_name){
        this.country_name = country_name;
    }
    public String getCountry_name(){
        return this.country_name;
    }
    private String currency_code;
    public void setCurrency_code(String currency_code){
        this.currency_code = currency_code;
    }
    public String getCurrency_code(){
        return this.currency_code;
    }
    private String language_code;
    public void setLanguage_code(String language_code){
        this.language_code = language_code;
    }
    public String getLanguage_code(){
        return this.language_code;
    }
    /**
     * The list is kept by reference, not copied. Changes made to the list passed in, or to the one
     * the getter returns, change this object's state too. Empty lists, null elements and repeated
     * codes are accepted as given.
     */
    private List<String> distributor_promo_codes;
    public void setDistributor_promo_codes(List<String> distributor_promo_codes){
        this.distributor_promo_codes = distributor_promo_codes;
    }
    public List<String> getDistributor_promo_codes(){
        return this.distributor_promo_codes;
    }
}
