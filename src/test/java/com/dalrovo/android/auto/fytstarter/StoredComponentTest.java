package com.dalrovo.android.auto.fytstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.starter.list.StoredComponent;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;

public class StoredComponentTest {

    @Test
    public void fromJsonReadsBackSavedComponentsAndRejectsBadDocuments() {
        StoredComponent read = StoredComponent.fromJson(new StoredComponent("a.b/a.b.C", true, 3).toJson());
        assertEquals("a.b/a.b.C", read.componentString);
        assertTrue(read.enabled);
        assertEquals(3, read.priority);

        // Empty input gives null instead of throwing.
        assertNull(StoredComponent.fromJson(""));
        assertThrows(JsonSyntaxException.class, () -> StoredComponent.fromJson("{not json"));
        // Valid JSON that is not an object is rejected too.
        assertThrows(JsonSyntaxException.class, () -> StoredComponent.fromJson("[1]"));
    }
}
