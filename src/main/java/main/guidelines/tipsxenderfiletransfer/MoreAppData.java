/*
 * Holds one entry of the more-apps list as plain strings: the logo path, and the link that a tap
 * on that logo opens.
 */
package main.guidelines.tipsxenderfiletransfer;

public class MoreAppData {

    private String logo;
    private String link;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
