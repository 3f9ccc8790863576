// Stand-in for Firebase Storage's com.google.firebase.storage.FirebaseStorage (no registry serves
// Firebase here): objects are files under a local folder, named by the system property
// scorestore.storage.dir (default: <java.io.tmpdir>/scorestore-storage); gs://bucket/path is the file
// <folder>/bucket/path.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String DIR_PROPERTY = "scorestore.storage.dir";
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (fullUrl == null || !fullUrl.startsWith("gs://") || fullUrl.length() <= "gs://".length()) {
            throw new IllegalArgumentException("The storage Uri must start with gs:// and name a bucket: " + fullUrl);
        }
        String dir = System.getProperty(DIR_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "scorestore-storage").getPath());
        return new StorageReference(new File(dir, fullUrl.substring("gs://".length())));
    }
}
