/*
 * Holds a flag and a URL in static fields, so every instance's getters and setters read and write
 * one shared value.
 */
package coc.clashmaps.AttackStrategy.clasherzbible;

public class Response {
    public static Boolean bResponse;
    public static String url;
    public void setbResponse(Boolean bResponse){
        this.bResponse = bResponse;
    }
    public Boolean getbResponse(){
        return bResponse;
    }
    public void setUrl(String url){
        this.url = url;
    }
    public String geturl(){
        return url;
    }
}
