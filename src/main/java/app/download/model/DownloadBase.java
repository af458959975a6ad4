/*
 * Declares an empty class with no fields or methods.
 */
package app.download.model;

public class DownloadBase {
}
