/*
 * Carries a state string that GradeInfoJavaScriptObject forwards from page script unparsed.
 */
package marriage.uphone.com.marriage.event;

public class RankingOnlineStateEvent {

    public String state;

    public RankingOnlineStateEvent(String state) {
        this.state = state;
    }
}
