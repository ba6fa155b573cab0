package models;

/** One message of the AI chat: its text, and its type (0 the user's, any other the reply). */
public class ChatMessage {
    public String text;
    public int type;

    public ChatMessage(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
