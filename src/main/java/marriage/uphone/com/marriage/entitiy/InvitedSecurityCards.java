package marriage.uphone.com.marriage.entitiy;

/**
 * A security card level the invitee may be asked for: count is the level ("3级"), grade its label
 * ("3级卡"), is_ok 1 = selectable and 2 = above the inviter's own level.
 */
public class InvitedSecurityCards {
    private boolean choice;
    private boolean show;
    private String count;
    private String grade;
    private int is_ok;

    public InvitedSecurityCards(boolean choice, String count, String grade, int is_ok) {
        this.choice = choice;
        this.count = count;
        this.grade = grade;
        this.is_ok = is_ok;
    }

    public boolean getChoice() {
        return choice;
    }
    public void setChoice(boolean choice) {
        this.choice = choice;
    }
    public boolean getShow() {
        return show;
    }
    public void setShow(boolean show) {
        this.show = show;
    }
    public String getCount() {
        return count;
    }
    public String getGrade() {
        return grade;
    }
    public int getIs_ok() {
        return is_ok;
    }
    public void setIs_ok(int is_ok) {
        this.is_ok = is_ok;
    }
}
