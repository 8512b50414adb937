/*
 * Holds one entry of Root's pushed_texts list. Each entry is identified by distributor code,
 * platform, text type, id and lang, and carries a title, a body and a back-button label. Every
 * field is plain text set and returned unchanged, so choosing the entry that fits a given platform
 * and language falls to the code that reads the list.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model.srv_cfg;

public class Pushed_texts
{
    private String app_distributor_code;
    public void setApp_distributor_code(String app_distributor_code){
        this.app_distributor_code = app_distributor_code;
    }
    public String getApp_distributor_code(){
        return this.app_distributor_code;
    }
    private String platform;
    public void setPlatform(String platform){
        this.platform = platform;
    }
    public String getPlatform(){
        return this.platform;
    }
    /**
     * The type is free text. Two entries may share a type and differ only in lang or platform, and
     * nothing here rejects such duplicates.
     */
    private String push_text_type;
    public void setPush_text_type(String push_text_type){
        this.push_text_type = push_text_type;
    }
    public String getPush_text_type(){
        return this.push_text_type;
    }
    private String push_text_id;
    public void setPush_text_id(String push_text_id){
        this.push_text_id = push_text_id;
    }
    public String getPush_text_id(){
        return this.push_text_id;
    }
    /**
     * The language code is not validated or normalised, so a lookup on it only matches if the
     * caller compares it the same way the value was written.
     */
    private String lang;
    public void setLang(String lang){
        this.lang = lang;
    }
    public String getLang(){
        return this.lang;
    }
    /**
     * Title, body and button text are independent and any of them may be null. A caller showing
     * them must cope with a missing part.
     */
    private String text_title;
    public void setText_title(String text_title){
        this.text_title = text_title;
    }
    public String getText_title(){
        return this.text_title;
    }
    private String text_body;
    public void setText_body(String text_body){
        this.text_body = text_body;
    }
    public String getText_body(){
        return this.text_body;
    }
    private String text_button_back;
    public void setText_button_back(String text_button_back){
        this.text_button_back = text_button_back;
    }
    public String getText_button_back(){
        return this.text_button_back;
    }
}
