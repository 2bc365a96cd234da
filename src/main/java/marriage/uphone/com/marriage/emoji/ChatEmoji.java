package marriage.uphone.com.marriage.emoji;

/**
 * One cell of the emoji panel: the drawable shown and the code it puts into the text. Empty
 * cells have id 0, the delete key an empty code.
 */
public class ChatEmoji {
    private final int id;
    private final String character;

    public ChatEmoji(int id, String character) {
        this.id = id;
        this.character = character;
    }

    public int getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }
}
