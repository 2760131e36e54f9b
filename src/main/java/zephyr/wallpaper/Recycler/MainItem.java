package zephyr.wallpaper.Recycler;

public class MainItem {
    // Data of one card: image resource and title
    private final int ImageResource;
    private final String Title;

    /**
     * Both fields are final, so a card cannot change after it is added to the list.
     */
    public MainItem(int imageResource, String title) {
        ImageResource = imageResource;
        Title = title;
    }

    public String getTitle() {
        return Title;
    }

    public int getImageResource() {
        return ImageResource;
    }
}
