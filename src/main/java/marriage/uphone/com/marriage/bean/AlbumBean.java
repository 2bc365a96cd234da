/*
 * Serializable album entry: an image url with cover, status and deletable flags.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

public class AlbumBean implements Serializable {

    public String url;
    public int isCover;
    public int status;
    public boolean canBeDelete;
}
