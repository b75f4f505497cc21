package app.core;

import com.obf.Decrypter;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        JsonAdapter annotation = type.rawType.getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            return null;
        }
        return (TypeAdapter<T>) createAdapter(this.constructorConstructor, gson, type, annotation);
    }

    public final TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
        TypeAdapter adapterFromJsonAdapter;
        Object instance = constructorConstructor.get(new TypeToken<>(annotation.value())).construct();
        if (instance instanceof TypeAdapter) {
            adapterFromJsonAdapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            adapterFromJsonAdapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else {
            boolean isSerializer = instance instanceof JsonSerializer;
            if (!isSerializer && !(instance instanceof JsonDeserializer)) {
                throw new IllegalArgumentException(VisibilityUtils.newBuilderFromString(Decrypter.decrypt("")).append(instance.getClass().getName()).append(Decrypter.decrypt("")).append(type.toString()).append(Decrypter.decrypt("")).toString());
            }
            JsonSerializer<?> serializer = isSerializer ? (JsonSerializer) instance : null;
            JsonDeserializer<?> deserializer = instance instanceof JsonDeserializer ? (JsonDeserializer) instance : null;
            TreeTypeAdapter<?> treeTypeAdapter = new TreeTypeAdapter<>(serializer, deserializer, gson, type);
            adapterFromJsonAdapter = treeTypeAdapter;
        }
        if (adapterFromJsonAdapter != null && annotation.nullSafe()) {
            return new NullSafeTypeAdapter(adapterFromJsonAdapter);
        }
        return adapterFromJsonAdapter;
    }
}
