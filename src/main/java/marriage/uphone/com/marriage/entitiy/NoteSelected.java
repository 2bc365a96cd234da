package marriage.uphone.com.marriage.entitiy;

/**
 * A hobby; is_select is 1 when the user has it.
 */
public class NoteSelected {
    private int hobby_id;
    private String hobby;
    private int is_select;

    public int getHobby_id() {
        return hobby_id;
    }
    public String getHobby() {
        return hobby;
    }
    public int getIs_select() {
        return is_select;
    }
    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }
}
