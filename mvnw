#!/bin/sh
# Runs Maven 3.9.16 (Tycho 4 needs Maven 3.9), fetched once from Maven Central into .maven/ by the system mvn.
root=$(cd "$(dirname "$0")" && pwd)
mvn39=$root/.maven/apache-maven-3.9.16/bin/mvn
if [ ! -x "$mvn39" ]; then
	(cd /tmp && mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy -DoutputDirectory="$root/.maven" \
		-Dartifact=org.apache.maven:apache-maven:3.9.16:tar.gz:bin) &&
	tar xzf "$root/.maven/apache-maven-3.9.16-bin.tar.gz" -C "$root/.maven" || exit 1
fi
exec "$mvn39" "$@"
