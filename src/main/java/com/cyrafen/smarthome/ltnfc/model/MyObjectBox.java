/*
 * Builds the ObjectBox schema for the DaliGroup, DaliScene and DaliTemplate entities as a byte
 * model and hands it to a new BoxStoreBuilder. builder() calls getModel(), which first records the
 * last-used entity, index and relation ids and then adds each entity with its properties. Once the
 * model is built, builder() registers each entity's generated info class. Each entity and property
 * is identified by a numeric id plus a long uid, and these pairs must keep their values for an
 * existing store to match the schema.
 */
package com.cyrafen.smarthome.ltnfc.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DaliGroup_.__INSTANCE);
        builder.entity(DaliScene_.__INSTANCE);
        builder.entity(DaliTemplate_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Records the highest entity id issued so far together with its uid; it is above the three
        // ids registered below, so any new entity must take an id above 5.
        modelBuilder.lastEntityId(5, 4155414227339592926L);
        // No indexes or relations exist in this model, so both are recorded as zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityDaliGroup(modelBuilder);
        buildEntityDaliScene(modelBuilder);
        buildEntityDaliTemplate(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityDaliGroup(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DaliGroup");
        // The last property id and uid equal those of lightIds; property id 2 is not present in
        // this entity.
        entityBuilder.id(1, 3085582727589096054L).lastPropertyId(4, 7623146663265274448L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8241564801862940893L).flags(1);
        entityBuilder.property("groupIndex", 5).id(3, 5915835167582817656L).flags(4);
        entityBuilder.property("lightIds", 9).id(4, 7623146663265274448L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDaliScene(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DaliScene");
        // The last property id is 7, matching groupStateList, although that property is declared
        // before lightStateList, which has id 6.
        entityBuilder.id(2, 7222265605086310671L).lastPropertyId(7, 161999855213379139L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3128145616224065282L).flags(1);
        entityBuilder.property("sceneIndex", 5).id(3, 718258441582987275L).flags(4);
        entityBuilder.property("groupStateList", 9).id(7, 161999855213379139L);
        entityBuilder.property("lightStateList", 9).id(6, 8485994880976812271L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDaliTemplate(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DaliTemplate");
        entityBuilder.id(3, 376747946957497491L).lastPropertyId(7, 5459378460644690993L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5796657882312669008L).flags(1);
        entityBuilder.property("name", 9).id(2, 4416312045737706840L);
        entityBuilder.property("templateIndex", 5).id(3, 1230532786111523665L).flags(4);
        entityBuilder.property("groupList", 9).id(6, 5081218896323579491L);
        entityBuilder.property("sceneList", 9).id(7, 5459378460644690993L);
        entityBuilder.entityDone();
    }
}
