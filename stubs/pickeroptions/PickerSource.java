// Stand-in for the image picker library's source option (not served by any registry).
package pickeroptions;

public enum PickerSource {
    GALLERY
}
